package unnamed;

/* Stand-in for a type of the Yandex Mobile Ads SDK, which no registry serves, under the name the
 * project's code gives it: no members, and no ad work. */
public interface ComponentHolder {
}
