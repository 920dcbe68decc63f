package yads;

/* Stand-in for an obfuscated class of the Yandex Mobile Ads SDK, which no registry serves: only
 * the members that the project's code names, and no ad work. */
public class m04 extends java.io.IOException {
    public m04(String message, Exception cause, boolean containerMalformed, int dataType) { super(message, cause); }
}
