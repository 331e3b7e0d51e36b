package unnamed;

import java.util.Locale;

/**
 * The reason phrase comes from the default catalog in the device's default locale. The locale is
 * read on every call, not once.
 */
public class DefaultResponseFactory implements ResponseMessageFactory {

    public static final DefaultResponseFactory INSTANCE = new DefaultResponseFactory();

    public final ReasonPhraseLookup reasonPhrases;

    public DefaultResponseFactory() {
        DefaultReasonPhrases catalog = DefaultReasonPhrases.INSTANCE;
        CommonUtils.checkNotNull(catalog, "Reason phrase catalog");
        reasonPhrases = catalog;
    }

    /**
     * The version must be non-null. The status code is not checked.
     */
    public HttpResponseMessage createResponse(
            final HttpProtocolVersion ver, final int status, final RequestContext context) {
        CommonUtils.checkNotNull(ver, "HTTP version");
        Locale locale = Locale.getDefault();
        String reason = reasonPhrases.getReason(status, locale);
        StatusLineImpl statusline = new StatusLineImpl(ver, status, reason);
        return new BasicResponseMessage(statusline, reasonPhrases, locale);
    }

}
