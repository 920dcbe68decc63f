/*
 * Stand-in for an obfuscated internal of the Yandex Mobile Ads SDK, which no registry serves.
 * Only the members that the project's files call; they do nothing.
 */
package yads;

public class h62 {
}
