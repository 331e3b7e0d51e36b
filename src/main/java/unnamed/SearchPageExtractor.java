/*
 * Fetches a YouTube search results page as JSON and turns it into a page of video items plus an
 * optional pointer to the next page. fetchPage builds the URL through getSearchUrl, chooses a
 * client version header, downloads the reply and parses it into responseJson. It then walks the
 * section list, filling videos through collectVideoItems and taking a continuation from
 * parseContinuationPage or parseContinuationItem. responseJson is cleared after each parse
 * attempt, so each call downloads anew unless a caller set that field first.
 */
package unnamed;

import unnamed.ComponentActivity.Api19Impl;
import androidx.appsupport.ytbdata.exceptions.ParsingException;

import com.android.appsupport.ytbdata.model.InfoItemsPage;
import com.android.appsupport.ytbdata.model.NextPage;
import com.android.appsupport.ytbdata.model.VideoInfoItem;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchPageExtractor extends BaseExtractor {
   public String searchQuery;
   public JsonObject responseJson;

   public SearchPageExtractor() {
   }

   /**
    * The URL is rebuilt from searchQuery only when Api19Impl.U0 holds for the cached searchUrl,
    * which is why fetchPage clears it first; the query is appended as given.
    */
   public String getSearchUrl() {
      if (Api19Impl.U0(this.searchUrl)) {
         this.searchUrl = Utils.newBuilder("https://www.youtube.com/results?search_query=").append(this.searchQuery).toString();
      }

      return this.searchUrl;
   }

   public InfoItemsPage<VideoInfoItem> fetchPage(String query) {
      if (this.responseJson == null) {
         this.searchQuery = query;
         // A URL cached for an earlier query is dropped, so this query's URL is built.
         this.searchUrl = null;
         String url = this.getSearchUrl();
         // For the query cats the request URL ends with search_query=cats&pbj=1&gl=GB.
         url = url + "&pbj=1" + "&gl=" + "GB";
         HashMap<String, String> headers = Utils.singleHeader("X-YouTube-Client-Name", "1");
         String clientVersion;
         // A version already held in Api19Impl.c is reused unless Api19Impl.U0 holds for it;
         // otherwise a probe request sent with the built-in version decides what to send.
         if (!Api19Impl.U0(Api19Impl.c)) {
            clientVersion = Api19Impl.c;
         } else {
            // Check whether the built-in client version is still accepted, otherwise refresh it
            HashMap<String, String> probeHeaders = new HashMap<>();
            probeHeaders.put("X-YouTube-Client-Name", "1");
            clientVersion = "2.20200214.04.00";
            probeHeaders.put("X-YouTube-Client-Version", "2.20200214.04.00");
            String probe = Api19Impl.Y("https://www.youtube.com/results?search_query=test&pbj=1", probeHeaders);
            // A reply longer than 50 characters counts as acceptance, and the built-in version is
            // stored in Api19Impl.c for later calls; otherwise Api19Impl.U is called and whatever
            // it leaves in Api19Impl.c is used.
            if (probe != null && probe.length() > 50) {
               Api19Impl.c = "2.20200214.04.00";
            } else {
               Api19Impl.U();
               clientVersion = Api19Impl.c;
            }
         }
         headers.put("X-YouTube-Client-Version", clientVersion);
         headers.put("Accept-Language", "GB");
         String json = Api19Impl.Y(url, headers);

         try {
            // The reply is either a JSON array, whose element 1 carries the response object, or a
            // single object holding it; any parse error leaves responseJson null, so the method
            // returns null.
            Object parsed = JsonParser.any().from(json);
            if (parsed instanceof JsonArray) {
               this.responseJson = ((JsonArray)parsed).getObject(1).getObject("response");
            } else if (parsed instanceof JsonObject) {
               this.responseJson = ((JsonObject)parsed).getObject("response");
            }
         } catch (Throwable e) {
            this.responseJson = null;
         }
      }

      // The labeled block lets an empty result or any exception skip the return and reach the null
      // path below, while finally clears responseJson on both routes.
      if (this.responseJson != null) {
         parseResults: {
            InfoItemsPage<VideoInfoItem> page;
            try {
               JsonArray sectionListContents = this.responseJson.getObject("contents").getObject("twoColumnSearchResultsRenderer").getObject("primaryContents").getObject("sectionListRenderer").getArray("contents");
               List<VideoInfoItem> videos = new ArrayList<>();
               NextPage nextPage = null;
               Iterator iterator = sectionListContents.iterator();

               while(iterator.hasNext()) {
                  JsonObject sectionListItem = (JsonObject)iterator.next();
                  // Sections holding videos feed collectVideoItems. A continuation is read from
                  // such a section, or from a separate continuationItemRenderer entry, only when
                  // Api19Impl.V0 does not hold for the videos gathered so far, and a later match
                  // replaces an earlier one.
                  if (sectionListItem.containsKey("itemSectionRenderer")) {
                     sectionListItem = sectionListItem.getObject("itemSectionRenderer");
                     collectVideoItems(videos, sectionListItem.getArray("contents"));
                     if (!Api19Impl.V0(videos)) {
                        nextPage = this.parseContinuationPage(sectionListItem.getArray("continuations"));
                     }
                  } else if (sectionListItem.containsKey("continuationItemRenderer") && !Api19Impl.V0(videos)) {
                     nextPage = this.parseContinuationItem(sectionListItem.getObject("continuationItemRenderer"));
                  }
               }

               // With no surviving video there is no page, even if a continuation was found.
               if (videos.isEmpty()) {
                  break parseResults;
               }

               page = new InfoItemsPage<>(videos, nextPage);
            } catch (Throwable e) {
               break parseResults;
            } finally {
               this.responseJson = null;
            }

            return page;
         }

         this.responseJson = null;
      }

      return null;
   }

   /**
    * Appends one VideoInfoItem per videoRenderer entry. An entry lacking a title or videoId, or
    * one that throws anywhere, is skipped without stopping the loop, so the list may grow by fewer
    * items than there are entries.
    */
   public final void collectVideoItems(List<VideoInfoItem> videos, JsonArray itemSectionRendererContents) {
      Iterator iterator = itemSectionRendererContents.iterator();

      while(iterator.hasNext()) {
         Object video = iterator.next();

         try {
            JsonObject videoInfo = ((JsonObject)video).getObject("videoRenderer");
            VideoInfo vi = new VideoInfo(videoInfo);
            String name = null;

            try {
               name = Api19Impl.D0(videoInfo.getObject("title"));
            } catch (Throwable e) {
            }

            // The thrown exception lands in the outer catch and drops only this entry.
            if (Api19Impl.U0(name)) {
               throw new ParsingException("Could not get video title");
            }

            String url = null;
            HashMap data = vi.data;
            if (data != null && data.containsKey("videoId")) {
               url = vi.data.getString("videoId", (String)null);
            }

            if (Api19Impl.U0(url)) {
               throw new ParsingException("Could not get video videoId");
            }

            String uploaderName = null;

            // The uploader falls back from longBylineText to ownerText to shortBylineText while
            // Api19Impl.U0 holds; on a failure it keeps whatever was found, possibly null, and the
            // item is still added.
            try {
               uploaderName = Api19Impl.D0(vi.data.getObject("longBylineText"));
               if (Api19Impl.U0(uploaderName)) {
                  uploaderName = Api19Impl.D0(vi.data.getObject("ownerText"));
                  if (Api19Impl.U0(uploaderName)) {
                     uploaderName = Api19Impl.D0(vi.data.getObject("shortBylineText"));
                  }
               }
            } catch (Throwable e) {
            }

            boolean isLive = vi.isLive();
            long viewCount = vi.getViewCount();
            long duration = vi.getDuration();
            videos.add(new VideoInfoItem(name, url, uploaderName, isLive, viewCount, duration));
         } catch (Throwable e) {
         }
      }

   }

   /**
    * Only the first continuation's nextContinuationData is used: continuation abc and
    * clickTrackingParams xyz give the current search URL plus
    * &pbj=1&ctoken=abc&continuation=abc&itct=xyz. Null is returned when Api19Impl.V0 holds for the
    * array or when any lookup throws.
    */
   public final NextPage parseContinuationPage(JsonArray itemSectionRendererContinuations) {
      if (Api19Impl.V0(itemSectionRendererContinuations)) {
         return null;
      } else {
         try {
            JsonObject nextContinuationData = itemSectionRendererContinuations.getObject(0).getObject("nextContinuationData");
            String continuation = nextContinuationData.getString("continuation", (String)null);
            String clickTrackingParams = nextContinuationData.getString("clickTrackingParams", (String)null);
            String ajaxUrl = this.getSearchUrl() + "&pbj=" + 1 + "&ctoken=" + continuation + "&continuation=" + continuation + "&itct=" + clickTrackingParams;
            return new NextPage(ajaxUrl, this.searchQuery);
         } catch (Throwable e) {
            return null;
         }
      }
   }

   public final NextPage parseContinuationItem(JsonObject continuationItemRenderer) {
   // A null or empty renderer, or any exception while reading the token or key, yields null;
   // otherwise the page carries the search endpoint, the query and the continuation token.
   if (continuationItemRenderer == null || continuationItemRenderer.isEmpty()) {
      return null;
   }

     try {
   String token =
           continuationItemRenderer
                   .getObject("continuationEndpoint")
                   .getObject("continuationCommand")
                   .getString("token", null);
   String apiKey;
   // The key in Api19Impl.d is used directly unless Api19Impl.U0 holds for it, in which case
   // Api19Impl.U is called first and d is read afterwards.
   if (!Api19Impl.U0(Api19Impl.d)) {
      apiKey = Api19Impl.d;
   } else {
      Api19Impl.U();
      apiKey = Api19Impl.d;
   }
   String apiBase =
                   "https://www.youtube.com/youtubei/v1/search?key="
                           + apiKey;
           return new NextPage(apiBase, this.searchQuery, token);
     } catch (Throwable ignored) {
       return null;
     }

   }
}
