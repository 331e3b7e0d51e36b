/*
 * Split iterator over a character sequence that also keeps a reference to its owning strategy.
 */
package unnamed;

public class SplitIterator extends TextSplitter.BaseSplitIterator {
  public final SplitStrategy owner;

  public SplitIterator(SplitStrategy owner, TextSplitter splitter, CharSequence charSequence) {
    super(splitter, charSequence);
    this.owner = owner;
  }
}
