/*
 * Turns a collection that may be null into a stream, giving an empty stream for null.
 */
package dsk.common.util;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

public class StreamUtils {

  public static <T> Stream<T> collectionToStream(Collection<T> values){
    return Optional
      .ofNullable(values)
      .map(Collection::stream)
      .orElseGet(Stream::empty);
  }

}
