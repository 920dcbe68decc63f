/*
 * Another kind-indexed adapter. a_4 returns the boolean from a static method chosen by kind, b
 * returns an n02 array from one of three factories, and a(Bundle) builds a yads.kv from the Bundle
 * through one of two factories. The static helpers build exception messages and always throw;
 * throwWrappedFailure rethrows its m04 through sneakyThrow.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.util.NoSuchElementException;

import yads.ex3;
import yads.fa4;
import yads.fb4;
import yads.ff2;
import yads.fn1;
import yads.fx3;
import yads.m04;
import yads.n02;
import yads.ob5;
import yads.ow1;
import yads.s02;

public final class TypeDispatcher implements ob5, s02, yads.kv {
    /**
     * Each method reads kind differently: a_4 lists 16 explicit kinds, b uses 14 and 20, and
     * a(Bundle) uses 15. Every method sends all other values to a default branch.
     */
    public final int kind;

    public TypeDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgumentWithIndex(int index, String message) {
        String text = new StringBuilder(message).append(index).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentFromObject(Object value) {
        // The object's toString becomes the whole message, so a null value throws
        // NullPointerException here instead.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateFromObject(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwLibraryError(String message) {
        throw new ow1(message);
    }

    public static void throwWrappedFailure(String message, Exception cause) {
        try {
            // The m04 is thrown and caught locally so that sneakyThrow can pass it on, whatever
            // its type, without a throws clause.
            throw new m04(message, cause, true, 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIOExceptionFromObject(Object value, String message) throws IOException {
        throw new IOException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public boolean a_4(Object argument) {
        // Each branch casts the argument to the type its method takes, and a value of another type
        // fails with ClassCastException. Kinds 0, 1, 2 and 23 also unbox to a primitive, so a null
        // argument fails there with NullPointerException.
        switch (kind) {
            case 0:
                return yads.ed1.a(((Double) argument).doubleValue());
            case 1:
                return yads.ed1.a(((Long) argument).longValue());
            case 2:
                return yads.ed1.b(((Long) argument).longValue());
            case 3:
                return yads.er1.a((Long) argument);
            case 4:
                return yads.er1.b((Long) argument);
            case 5:
                return yads.er1.c((Long) argument);
            case 8:
                return yads.ev0.a((String) argument);
            case 9:
                return ex3.a((Long) argument);
            case 12:
                return yads.f41.a((String) argument);
            case 13:
                return yads.f41.b((String) argument);
            case 18:
                return fn1.a((Double) argument);
            case 23:
                return yads.g31.a(((Long) argument).longValue());
            case 24:
                return yads.g31.b((Long) argument);
            case 25:
                return yads.g31.c((Long) argument);
            case 26:
                return yads.g31.d((Long) argument);
            case 27:
                return yads.g31.e((Long) argument);
            // Every unlisted kind, including 6, 7, 10 and 11, reaches g31.f with a Long cast.
            default:
                return yads.g31.f((Long) argument);
        }
    }

    @Override
    public n02[] b() {
        // Kind 14 uses fa4.a and kind 20 uses fx3.a; all others get g0.a.
        switch (kind) {
            case 14:
                return fa4.a();
            case 20:
                return fx3.a();
            default:
                return yads.g0.a();
        }
    }

    @Override
    public yads.kv a(Bundle bundle) {
        switch (kind) {
            case 15:
                return fb4.a(bundle);
            default:
                return ff2.b(bundle);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave undeclared, while the return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
