/*
 * A one-method interface that maps a long position to another long.
 */
package extractor;

public interface PositionMapper {
    long clampPosition(long position);
}
