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
        try {
            String url = "https://www.youtube.com/watch?v=" + fragment.selectedVideo.getVideoId();
            // The extractor is stored on the fragment before extraction starts, so the fragment
            // holds the one used for the latest request.
            List<VideoLink> links = (fragment.linkExtractor = new VideoLinkExtractor(fragment.hostActivity)).extractLinks(url);
            // Links are extracted either way; the dialog is only shown when this check passes.
            if (ComponentActivity.Api19Impl.Z0(fragment.hostActivity)) {
                VideoLinksDialog dialog = new VideoLinksDialog();
                dialog.enabled = true;
                String title = fragment.selectedVideo.getTitle();
                String videoId = fragment.selectedVideo.getVideoId();
                long duration = fragment.selectedVideo.getDuration();
                dialog.links = links;
                dialog.title = title;
                dialog.videoId = videoId;
                dialog.duration = duration;
                // A dialog is shown on the main thread; this task runs on its own thread.
                fragment.postToMainThread(() -> dialog.show(fragment.getParentFragmentManager(), VideoLinksDialog.class.getName()));
            }
        } catch (Throwable e) {
            // Extraction errors are ignored
        }
        // Reached even after a failure, since the catch takes every Throwable, so connecting always
        // ends false.
        fragment.connecting = false;
    }
}
