package s.x.c.x;

/**
 * Marker interface.
 */
public interface a {
}
