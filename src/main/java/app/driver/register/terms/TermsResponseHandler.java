package app.driver.register.terms;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.melsator.driview.api.model.TermsOfServiceResponse;

import e0.a.f.k;

import f0.e0_2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import s.s_2;
import s.x.b.l_2;
import s.x.c.i;
import s.x.c.j;

public final class TermsResponseHandler extends j implements l_2<e0_2<TermsOfServiceResponse>, s_2> {
    public final TermsController.TermsFetchCallback wrapper;

    public TermsResponseHandler(TermsController.TermsFetchCallback termsFetchCallback) {
        super(1);
        this.wrapper = termsFetchCallback;
    }

    @Override
    public s_2 i(e0_2<TermsOfServiceResponse> response) {
        if (response == null) {
            i.f("it");
            throw null;
        }
        if (response.a()) {
            TermsOfServiceResponse body = response.b;
            if (body != null) {
                String message = body.getMessage();
                // Parses the terms HTML, drops the <head> elements and shows the rest.
                e0.a.f.b treeBuilder = new e0.a.f.b();
                StringReader stringReader = new StringReader(message);
                e0.a.f.g parser = new e0.a.f.g(treeBuilder);
                treeBuilder.d = new e0.a.e.f("");
                treeBuilder.d.o = parser;
                treeBuilder.a_4 = parser;
                treeBuilder.h_2 = parser.b;
                treeBuilder.b = new e0.a.f.a(stringReader, 32768);
                treeBuilder.g = null;
                treeBuilder.c_3 = new k(treeBuilder.b, parser.a);
                treeBuilder.e = new ArrayList<>(32);
                treeBuilder.f = "";
                treeBuilder.k = e0.a.f.c.Initial;
                treeBuilder.l_3 = null;
                treeBuilder.m = false;
                treeBuilder.n = null;
                treeBuilder.o = null;
                treeBuilder.p = new ArrayList<>();
                treeBuilder.q = new ArrayList<>();
                treeBuilder.r = new e0.a.f.i.g();
                treeBuilder.s_3 = true;
                treeBuilder.t = false;
                k tokeniser = treeBuilder.c_3;
                e0.a.f.i.j eof = e0.a.f.i.j.EOF;
                while (true) {
                    if (!tokeniser.e) {
                        tokeniser.c_3.q(tokeniser, tokeniser.a_4);
                        continue;
                    }
                    StringBuilder pending = tokeniser.g;
                    e0.a.f.i token;
                    if (pending.length() != 0) {
                        String text = pending.toString();
                        pending.delete(0, pending.length());
                        tokeniser.f = null;
                        e0.a.f.i.c characterToken = tokeniser.l_3;
                        token = characterToken;
                        characterToken.b = text;
                    } else {
                        String pendingText = tokeniser.f;
                        if (pendingText != null) {
                            e0.a.f.i.c characterToken = tokeniser.l_3;
                            characterToken.b = pendingText;
                            tokeniser.f = null;
                            token = characterToken;
                        } else {
                            tokeniser.e = false;
                            token = tokeniser.d;
                        }
                    }
                    treeBuilder.b(token);
                    token.g();
                    if (token.a_4 == eof) {
                        e0.a.f.a characterReader = treeBuilder.b;
                        Reader reader = characterReader.b;
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            } finally {
                                characterReader.b = null;
                                characterReader.a = null;
                                characterReader.h = null;
                            }
                        }
                        treeBuilder.b = null;
                        treeBuilder.c_3 = null;
                        treeBuilder.e = null;
                        e0.a.e.f doc = treeBuilder.d;
                        s.a.a.a.u0.m.o1.c.R("head");
                        e0.a.g.d evaluator = e0.a.g.g.h("head");
                        s.a.a.a.u0.m.o1.c.T(evaluator);
                        s.a.a.a.u0.m.o1.c.T(doc);
                        e0.a.g.c heads = new e0.a.g.c();
                        s.a.a.a.u0.m.o1.c.m0(new e0.a.g.a(doc, heads, evaluator), doc);
                        Iterator<e0.a.e.h> it = heads.iterator();
                        while (it.hasNext()) {
                            it.next().B();
                        }
                        String html = doc.w();
                        i.b(html, "doc.toString()");
                        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
                        TermsView view = this.wrapper.controller.view;
                        i.b(fromHtml, "termsHtml");
                        view.showTerms(fromHtml);
                        return s_2.a;
                    }
                }
            }
        }
        Toast.makeText(this.wrapper.controller.context, response.a.i, 1).show();
        return s_2.a;
    }
}
