/*
 * A writer that sends each string straight to its sink when delegateDisabled is false, and uses
 * the inherited print when it is true.
 */
package unnamed;

public final class NonDelegatingWriter extends DelegatingWriter {
    public final boolean delegateDisabled;

    public NonDelegatingWriter(TextSink textSink, boolean delegateDisabled) {
        super(textSink);
        this.delegateDisabled = delegateDisabled;
    }

    @Override
    public final void print(String str) {
        // A null string throws NullPointerException here, before either path runs.
        str.getClass();
        if (this.delegateDisabled) {
            super.print(str);
            return;
        }
        this.sink.write(str);
    }
}
