package unnamed;

public final class NonDelegatingWriter extends DelegatingWriter {
    public final boolean delegateDisabled;

    public NonDelegatingWriter(TextSink textSink, boolean z) {
        super(textSink);
        this.delegateDisabled = z;
    }

    @Override
    public final void print(String str) {
        // Throws NullPointerException on null before either branch runs.
        str.getClass();
        // When the flag is true the base print runs; otherwise the text goes straight to the sink.
        if (this.delegateDisabled) {
            super.print(str);
            return;
        }
        ((TextSink) this.sink).write(str);
    }
}
