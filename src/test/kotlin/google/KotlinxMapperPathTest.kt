/*
 * Checks that a generated KotlinxSerializer delegates to the message mapper when it is driven by
 * the mapper-specific encoder and decoder, rather than encoding field by field. The encoder
 * collects bytes that must equal the mapper's own output. A decoder built over those bytes must
 * then yield the original value, shown for an HttpRule and a Timestamp.
 */
package jobs

import google.api.HttpRule
import google.api.HttpRuleMapper
import google.protobuf.Timestamp
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KotlinxMapperPathTest {

    @Test
    fun `a KotlinxSerializer hands the mapper's bytes to the mapper encoder and reads them back`() {
        val rule = HttpRule("s", "", "", emptyList(), HttpRule.PatternOneOf.Post("/v1/send"))
        val encoder = ProtobufMapperEncoder()
        // Serializing through the serializer fills encoder.bytes, which is read on the next line,
        // so the encoder must be used only after this call.
        HttpRule.KotlinxSerializer.serialize(encoder, rule)
        assertArrayEquals(HttpRuleMapper.serialize(rule), encoder.bytes)
        // The decoder is built over the captured bytes, which closes the loop without calling the
        // mapper directly.
        assertEquals(rule, HttpRule.KotlinxSerializer.deserialize(ProtobufMapperDecoder(encoder.bytes)))

        // A large negative seconds value checks that signed seconds pass through this path
        // unchanged.
        val time = Timestamp(-62_135_596_800, 0)
        val timeEncoder = ProtobufMapperEncoder()
        Timestamp.KotlinxSerializer.serialize(timeEncoder, time)
        assertEquals(time, Timestamp.KotlinxSerializer.deserialize(ProtobufMapperDecoder(timeEncoder.bytes)))
    }
}
