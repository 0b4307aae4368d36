/*
 * Combines kotlinx.serialization's Decoder and CompositeDecoder and adds access to a JsonFormat
 * and a JsonElement.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonTreeDecoder extends Decoder, CompositeDecoder {
    JsonFormat getJson();

    JsonElement getJsonElement();
}
