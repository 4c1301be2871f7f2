/*
 * Checks that HttpRule and Any encode to JSON and decode back through their generated kotlinx
 * serializers, with nested rules and both pattern oneof members in one value. The Json instance is
 * configured once and used for every encode and decode.
 */
package jobs

import google.api.CustomHttpPattern
import google.api.HttpRule
import google.protobuf.Any
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class JsonTest {

    // A oneof member that wraps a scalar has no JSON object to hold a class discriminator, so
    // oneofs travel as [type, value] arrays.
    private val json = Json { useArrayPolymorphism = true }

    /**
     * The outer rule has a GET pattern and one additional binding whose pattern is a custom HEAD
     * pattern, so both a scalar-wrapping member and a message-wrapping member go through the array
     * form.
     */
    @Test
    fun `JSON goes through the generated serializer, oneofs included`() {
        val rule = HttpRule(
            "s", "*", "", listOf(HttpRule("t", "", "", emptyList(), HttpRule.PatternOneOf.Custom(CustomHttpPattern("HEAD", "/h")))),
            HttpRule.PatternOneOf.Get("/v1/{id}"),
        )
        val text = json.encodeToString(HttpRule.serializer(), rule)
        // The text is passed as the assertion message, so a failure prints the produced JSON.
        assertTrue(text.contains("/v1/{id}") && text.contains("HEAD"), text)
        // Data class equality suffices because HttpRule holds no byte arrays.
        assertEquals(rule, json.decodeFromString(HttpRule.serializer(), text))

        // The byte -1 checks that a negative byte survives the JSON encoding of the value.
        val any = Any("/x.Y", byteArrayOf(9, -1))
        // Compared by array content, because the decoded Any holds a new ByteArray.
        assertArrayEquals(any.value, json.decodeFromString(Any.serializer(), json.encodeToString(Any.serializer(), any)).value)
    }
}
