package util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import java.lang.ref.WeakReference;

public class CommonUtils {
    // Each carrier's terms, name and page, by the type the callers pass: 0 is China Mobile.
    private static final String[][] CARRIER_TERMS = {
            {"《中国移动认证服务条款》", "https://wap.cmpassport.com/resources/html/contract.html"},
    };

    /**
     * False for a null reference as well as for one whose object has been collected.
     */
    public static boolean isReferenceValid(WeakReference<?> reference) {
        return reference != null && reference.get() != null;
    }

    /**
     * The prefix, the carrier's terms as a link, the app's own agreement as a link when the config
     * names one, and the suffix.
     */
    public static CharSequence buildPrivacyText(int type, UnifyUiConfig config, String prefix, String suffix) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (prefix != null) {
            text.append(prefix);
        }
        // type indexes the table directly and only row 0 exists, so any other type throws
        // ArrayIndexOutOfBoundsException.
        appendLink(text, CARRIER_TERMS[type][0], CARRIER_TERMS[type][1]);
        // The joining 和 and the app's link are added only when the protocol text is non-empty. A
        // link without a URL shows as plain text.
        if (!TextUtils.isEmpty(config.getProtocolText())) {
            text.append("和");
            appendLink(text, config.getProtocolText(), config.getProtocolLink());
        }
        if (suffix != null) {
            text.append(suffix);
        }
        return text;
    }

    public static void setPrivacyText(int type, UnifyUiConfig config, TextView textView) {
        textView.setText(buildPrivacyText(type, config, config.getPrivacyTextStart(), config.getPrivacyTextEnd()));
        // Without a movement method the links are drawn but cannot be tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void appendLink(SpannableStringBuilder text, String name, String url) {
        // Taken before the append so that the span covers exactly the name. For example, after a
        // 5-char prefix and a 10-char name, the span runs from 5 to 15.
        int start = text.length();
        text.append(name);
        if (!TextUtils.isEmpty(url)) {
            text.setSpan(new URLSpan(url), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
