/*
 * Reads facts about one video from a JSON object: duration in seconds, view count, and whether it
 * is live. Each of the three readers catches any failure and returns 0, or the flag as it stands,
 * so missing or malformed keys do not escape. The live flag stays set once isLive finds a live
 * badge or overlay, and getDuration then returns 0. parseDuration turns colon- or dot-separated
 * text into seconds.
 */
package unnamed;

import com.grack.nanojson.JsonObject;


public class VideoInfo {
  public boolean live;
  public JsonObject data;

  public VideoInfo(JsonObject data) {
    this.data = data;
  }

  public long getDuration() {
    try {
      if (live || data.containsKey("upcomingEventData")) return 0;
      String durationText = ComponentActivity.Api19Impl.D0(data.getObject("lengthText"));
      if (ComponentActivity.Api19Impl.U0(durationText)) {
        // Fall back to the time shown on the thumbnail overlay
        for (JsonObject overlay : (Iterable<JsonObject>) (Iterable) data.getArray("thumbnailOverlays")) {
          // If several overlays carry the renderer, the last one's text wins.
          if (overlay.containsKey("thumbnailOverlayTimeStatusRenderer")) {
            durationText = ComponentActivity.Api19Impl.D0(
                    overlay.getObject("thumbnailOverlayTimeStatusRenderer").getObject("text"));
          }
        }
      }
      // Text still empty after the fallback yields 0 without parsing.
      if (!ComponentActivity.Api19Impl.U0(durationText)) return parseDuration(durationText);
    } catch (Throwable ignored) {
    }
    return 0;
  }

  public long getViewCount() {
    try {
      if (data.containsKey("topStandaloneBadge")) return 0;
      boolean isPaid = false;
      try {
        for (Object item : data.getArray("badges")) {
          // Only the exact label Premium counts. A failure while reading the badges, such as a
          // missing array, is swallowed so the view count is still tried.
          if (((JsonObject) item).getObject("metadataBadgeRenderer").getString("label", "").equals("Premium")) {
            isPaid = true;
            break;
          }
        }
      } catch (Throwable ignored) {
      }
      if (!isPaid && data.containsKey("viewCountText")) {
        String viewText = ComponentActivity.Api19Impl.D0(data.getObject("viewCountText"));
        if (!ComponentActivity.Api19Impl.U0(viewText)) {
          String viewString = viewText.toLowerCase();
          // Text naming no views or recommended gives 0. Otherwise every non-digit is stripped, so
          // "1,234 views" becomes 1234. Text with no digits, or too many, makes parseLong throw;
          // that is caught below and yields 0.
          if (viewString.contains("no views") || viewString.contains("recommended"))
            return 0L;
          else return Long.parseLong(viewText.replaceAll("\\D+", ""));
        }
      }
    } catch (java.lang.Throwable ignored) {
    }
    return 0;
  }

  public boolean isLive() {
    if (!live) {
      try {
        for (Object item : data.getArray("badges")) {
          JsonObject badge = ((JsonObject) item).getObject("metadataBadgeRenderer");
          if (badge.getString("style", "").endsWith("LIVE_NOW")) {
            live = true;
            break;
          }
        }
        // Checked even after a badge has matched; a missing or empty overlay array throws and is
        // caught, leaving the flag as the badges set it.
        JsonObject jsonItem = data.getArray("thumbnailOverlays").getObject(0);
        if (jsonItem.getObject("thumbnailOverlayTimeStatusRenderer").getString("style", "")
                .equalsIgnoreCase("LIVE")) live = true;
      } catch (java.lang.Throwable ignored) {
      }
    }
    return live;
  }

  // Parses [[[days:]hours:]minutes:]seconds, separated by ':' or '.', into seconds.
  public static int parseDuration(String duration) {
    // A colon, when present, is the separator, so "1:02:03" splits into three parts; text such as
    // "2.30" splits on the dot into minutes 2 and seconds 30.
    String[] occurrences = duration.contains(":") ? duration.split(":") : duration.split("\\.");
    String seconds = "0";
    String minutes = "0";
    String hours = "0";
    String days = "0";
    // More than four parts match no case and leave every part "0", so the result is 0.
    switch (occurrences.length) {
      case 1:
        seconds = occurrences[0];
        break;
      case 2:
        minutes = occurrences[0];
        seconds = occurrences[1];
        break;
      case 3:
        hours = occurrences[0];
        minutes = occurrences[1];
        seconds = occurrences[2];
        break;
      case 4:
        days = occurrences[0];
        hours = occurrences[1];
        minutes = occurrences[2];
        seconds = occurrences[3];
        break;
    }
    // Each part goes through K1 before Integer.parseInt. For example, "1:02:03" gives 0*86400 +
    // 1*3600 + 2*60 + 3 = 3723.
    return (Integer.parseInt(ComponentActivity.Api19Impl.K1(days)) * 24 * 60 * 60) +
            (Integer.parseInt(ComponentActivity.Api19Impl.K1(hours)) * 60 * 60) +
            (Integer.parseInt(ComponentActivity.Api19Impl.K1(minutes)) * 60) +
            Integer.parseInt(ComponentActivity.Api19Impl.K1(seconds));
  }
}
