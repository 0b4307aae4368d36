/*
 * Combines kotlinx.serialization's Encoder and CompositeEncoder and adds access to a JsonFormat.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface JsonTreeEncoder extends Encoder, CompositeEncoder {
    JsonFormat getJson();
}
