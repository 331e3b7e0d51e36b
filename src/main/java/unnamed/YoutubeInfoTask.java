package unnamed;


import java.util.List;

/**
 * Runnable that extracts the video's links and, if the Z0 check passes, shows them in a
 * VideoLinksDialog.
 */
public final class YoutubeInfoTask implements Runnable {
    public final VideoSearchFragment fragment;

    public YoutubeInfoTask(VideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VideoSearchFragment fragment = this.fragment;
        try {
            String url = "https://www.youtube.com/watch?v=" + fragment.video.getVideoId();
            // The extractor is stored on the fragment before extraction starts, so the fragment
            // holds the one used for the latest request.
            List<MediaItem2> links = (fragment.linkExtractor = new VideoLinkExtractor(fragment.context)).extractLinks(url);
            // Links are extracted either way; the dialog is only shown when this check passes.
            if (ComponentActivity.Api19Impl.Z0(fragment.context)) {
                VideoLinksDialog dialog = new VideoLinksDialog();
                dialog.enabled = true;
                String title = fragment.video.getTitle();
                String videoId = fragment.video.getVideoId();
                long duration = fragment.video.getDuration();
                dialog.links = links;
                dialog.title = title;
                dialog.videoId = videoId;
                dialog.duration = duration;
                dialog.show(fragment.getParentFragmentManager(), VideoLinksDialog.class.getName());
            }
        } catch (Throwable e) {
            // Extraction errors are ignored
        }
        // Reached even after a failure, since the catch takes every Throwable, so loading always
        // ends false.
        fragment.loading = false;
    }
}
