/*
 * A one-method interface that maps an adapter object to an int.
 */
package codec;

public interface CodecScorer {
    int matches(Object adapter);
}
