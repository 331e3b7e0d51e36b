package unnamed;

/** Pools of reusable objects. */
public class ResourceCache {
  public ObjectPool<ImageResource> primaryImagePool =
      new ObjectPool<ImageResource>(256);
  public ObjectPool<ImageResource> secondaryImagePool =
      new ObjectPool<ImageResource>(256);
  public ObjectPool<ImageBuffer> nodePool = new ObjectPool<ImageBuffer>(256);
  /**
   * A fixed 32-slot array, separate from the pools, each of which is built with 256.
   */
  public ImageBuffer[] nodes = new ImageBuffer[32];
}
