/*
 * Builds HTTP responses whose status line carries the English reason phrase for the status code.
 * The shared INSTANCE holds the catalog. createResponse rejects a null protocol version and looks
 * up the phrase under the JVM default locale. It then hands the same catalog and locale to
 * BasicHttpResponse, so the response can resolve a phrase again if its status is changed later.
 */
package unnamed;

import java.util.Locale;

import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.ProtocolVersion;
import org.apache.httpcore.ReasonPhraseCatalog;
import org.apache.httpcore.impl.EnglishReasonPhraseCatalog;
import org.apache.httpcore.message.BasicHttpResponse;
import org.apache.httpcore.message.BasicStatusLine;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.util.Args;

public class DefaultResponseFactory {

    public static final DefaultResponseFactory INSTANCE = new DefaultResponseFactory();

    public final ReasonPhraseCatalog reasonPhrases;

    public DefaultResponseFactory() {
        EnglishReasonPhraseCatalog catalog = EnglishReasonPhraseCatalog.INSTANCE;
        Args.notNull(catalog, "Reason phrase catalog");
        reasonPhrases = catalog;
    }

    public HttpResponse createResponse(
            final ProtocolVersion ver, final int status, final HttpContext context) {
        Args.notNull(ver, "HTTP version");
        Locale locale = Locale.getDefault();
        String reason = reasonPhrases.getReason(status, locale);
        BasicStatusLine statusline = new BasicStatusLine(ver, status, reason);
        return new BasicHttpResponse(statusline, reasonPhrases, locale);
    }

}
