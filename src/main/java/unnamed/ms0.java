/*
 * An abstract base with five abstract methods, a() and b, c, d and e, which take two ints (b also
 * takes an Object). f() does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class ms0 {
    public void f() {
    }

    public abstract void a();

    public abstract void b(int i, int i2, Object obj);

    public abstract void c(int i, int i2);

    public abstract void d(int i, int i2);

    public abstract void e(int i, int i2);
}
