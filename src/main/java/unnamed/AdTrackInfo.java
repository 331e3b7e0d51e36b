/*
 * Holds separate impression and click counters and renders both counts as one string for logging.
 */
package unnamed;

public final class AdTrackInfo {
    public final AdTrackCounter impressions = new AdTrackCounter();
    public final AdTrackCounter clicks = new AdTrackCounter();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output looks like "AdTrackInfo (Impressions: 3, click: 1). ", including the trailing
        // space.
        sb.append("AdTrackInfo (Impressions: ")
          .append(this.impressions.count)
          .append(", click: ")
          .append(this.clicks.count)
          .append("). ");
        return sb.toString();
    }
}
