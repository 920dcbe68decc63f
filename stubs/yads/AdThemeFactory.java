package yads;

import com.yandex.mobile.ads.common.AdTheme;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): turns the public theme into the internal one. The banner half calls it
 * {@code toInternalTheme} and the showcase half {@code create}.
 */
public final class AdThemeFactory {
    public static InternalAdTheme toInternalTheme(AdTheme theme) {
        return InternalAdTheme.valueOf(theme.name());
    }

    public static InternalAdTheme create(AdTheme theme) {
        return toInternalTheme(theme);
    }
}
