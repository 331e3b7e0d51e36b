/*
 * One factory method; a null result means no content, which ContentGroup skips.
 */
package unnamed;

/** A parsed shape model that builds its content for a layer. */
public interface ContentModel {
    Content toContent(AnimatedDrawable drawable, BaseLayer layer);
}
