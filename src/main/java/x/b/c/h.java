package x.b.c;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands for androidx's AppCompatActivity.
 */
public class h extends AppCompatActivity {
}
