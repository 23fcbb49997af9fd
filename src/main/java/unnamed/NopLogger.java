/*
 * A logger singleton that discards every message: each void method has an empty body, each boolean
 * method returns false, and getName returns "NOP".
 */
package unnamed;

import java.io.EOFException;

/**
 * Logger that discards everything.
 */
public final class NopLogger extends J60 {

    /**
     * One shared instance serves all callers, and the class holds no fields besides it.
     */
    static public final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName() {
        return "NOP";
    }

    /**
     * Returns false, as do q, d, y and f; no call ever changes these answers.
     */
    @Override
    public final boolean r() {
        return false;
    }

    /**
     * Varargs arguments are accepted and ignored; nothing is formatted or stored.
     */
    @Override
    public final void c(String arg0, Object... arg1) {
        // NOP
    }

    @Override
    public final boolean q() {
        return false;
    }

    /**
     * Passed exceptions are ignored; none is rethrown or recorded.
     */
    @Override
    public final void A(RuntimeException runtimeException, String msg) {
        // NOP
    }

    @Override
    public final void v(String arg0, Exception arg1) {
        // NOP
    }

    @Override
    public final void k(String arg0, Throwable arg1) {
        // NOP
    }

    @Override
    public final void h(String arg0) {
        // NOP

    }

    @Override
    public final void g(Object... arg1) {
        // NOP
    }

    @Override
    public final void E(String arg0, Exception arg1) {
        // NOP
    }

    @Override
    public final void C(String arg0, Object arg1) {
        // NOP
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final void p(String arg0) {
        // NOP
    }

    @Override
    public final void o(String arg0) {
        // NOP
    }

    @Override
    public final void l(String arg0) {
        // NOP
    }

    @Override
    public final boolean y() {
        return false;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final void B(String arg0) {
        // NOP
    }
    @Override
    public final void b(String arg0, Object arg1) {
        // NOP
    }
    @Override
    public final void a(String arg0, Object arg1) {
        // NOP
    }

    @Override
    public final void z(String arg0, String arg1) {
        // NOP
    }

    @Override
    public final void e(String arg0, Object arg1, Object arg2) {
        // NOP
    }

    @Override
    public final void w(String arg0) {
        // NOP
    }

    /**
     * An EOFException passed here is dropped like every other argument.
     */
    @Override
    public final void j(String message, EOFException throwable) {
        // NOP

    }

}
