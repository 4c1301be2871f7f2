/*
 * Checks the mappers for protobuf well-known types, descriptor messages and HTTP rules against the
 * Java protobuf and API classes. Most checks serialize with a mapper, parse with the Java class
 * and read a field, then round-trip through the mapper again. HTTP rules carry their pattern as a
 * oneof. The tests check each pattern case, a rule with no pattern, ULong values above the signed
 * range, and enum numbers with no matching entry. The last test converts a real descriptor into
 * the model and back. It then rebuilds a file descriptor from the result, which shows that unset
 * optional fields stay unset.
 */
package jobs

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import google.api.CustomHttpPattern
import google.api.HttpRule
import google.api.HttpRuleMapper
import google.protobuf.Any
import google.protobuf.AnyMapper
import google.protobuf.Duration
import google.protobuf.DurationMapper
import google.protobuf.FieldDescriptorProto
import google.protobuf.FileDescriptorProto
import google.protobuf.FileDescriptorProtoMapper
import google.protobuf.FileDescriptorSet
import google.protobuf.FileDescriptorSetMapper
import google.protobuf.Timestamp
import google.protobuf.TimestampMapper
import google.protobuf.UninterpretedOption
import google.protobuf.UninterpretedOptionMapper
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class GoogleMessagesTest {

    /**
     * Builds a rule with a fixed selector and two fixed string fields, the given pattern, and any
     * extra rules as additional bindings.
     */
    private fun rule(pattern: HttpRule.PatternOneOf, vararg more: HttpRule) =
        HttpRule("pkg.Svc.Get", "*", "data", more.toList(), pattern)

    @Test
    fun `well-known types, descriptors and http rules go through their mappers`() {
        val time = Timestamp(1_700_000_000, 5)
        assertEquals(1_700_000_000, com.google.protobuf.Timestamp.parseFrom(TimestampMapper.serialize(time)).seconds)
        assertEquals(time, TimestampMapper.deserialize(TimestampMapper.serialize(time)))
        // Both parts are negative, which is how a negative duration is written; the nanos must
        // stay at -7 and must not be normalized.
        val duration = Duration(-3, -7)
        assertEquals(-7, com.google.protobuf.Duration.parseFrom(DurationMapper.serialize(duration)).nanos)
        assertEquals(duration, DurationMapper.deserialize(DurationMapper.serialize(duration)))

        val any = Any("/cosmos.bank.v1beta1.MsgSend", byteArrayOf(1, 2, 3))
        val anyJava = com.google.protobuf.Any.parseFrom(AnyMapper.serialize(any))
        assertEquals(any.typeUrl, anyJava.typeUrl)
        // Only the value bytes are compared, because the Any model holds a ByteArray that would
        // compare by reference.
        assertArrayEquals(any.value, AnyMapper.deserialize(AnyMapper.serialize(any)).value)

        // Only name, number and type are passed, so the other descriptor fields take their model
        // defaults.
        val field = FieldDescriptorProto(name = "id", number = 1, type = FieldDescriptorProto.Type.TYPE_UINT64)
        val file = FileDescriptorProto(
            name = "a.proto", `package` = "a", dependency = listOf("b.proto"), publicDependency = listOf(0),
            weakDependency = emptyList(), messageType = emptyList(), enumType = emptyList(), service = emptyList(),
            extension = listOf(field), syntax = "proto2",
        )
        val set = FileDescriptorSet(listOf(file))
        val setJava = DescriptorProtos.FileDescriptorSet.parseFrom(FileDescriptorSetMapper.serialize(set))
        assertEquals("b.proto", setJava.getFile(0).getDependency(0))
        assertEquals(DescriptorProtos.FieldDescriptorProto.Type.TYPE_UINT64, setJava.getFile(0).getExtension(0).type)
        // The comparison covers only the extension type and the dependency list, not the whole
        // descriptor.
        val back = FileDescriptorSetMapper.deserialize(FileDescriptorSetMapper.serialize(set)).file[0]
        assertEquals(file.extension[0].type, back.extension[0].type)
        assertEquals(file.dependency, back.dependency)

        // The outer rule uses a GET pattern and nests one rule with a custom HEAD pattern as an
        // additional binding, covering both oneof members and recursion.
        val http = rule(HttpRule.PatternOneOf.Get("/v1/{id}"), rule(HttpRule.PatternOneOf.Custom(CustomHttpPattern("HEAD", "/v1"))))
        val httpJava = com.google.api.HttpRule.parseFrom(HttpRuleMapper.serialize(http))
        assertEquals("/v1/{id}", httpJava.get)
        assertEquals("HEAD", httpJava.getAdditionalBindings(0).custom.kind)
        assertEquals(http, HttpRuleMapper.deserialize(HttpRuleMapper.serialize(http)))
    }

    @Test
    fun `each pattern case maps to its field, and an unset pattern fails`() {
        // Covers the remaining pattern cases; each rule must come back equal to the one built by
        // the same helper.
        listOf(
            HttpRule.PatternOneOf.Put("/p"), HttpRule.PatternOneOf.Post("/p"),
            HttpRule.PatternOneOf.Delete("/p"), HttpRule.PatternOneOf.Patch("/p"),
        ).forEach { assertEquals(rule(it), HttpRuleMapper.deserialize(HttpRuleMapper.serialize(rule(it)))) }
        // The Java default instance has no pattern case set, so converting it cannot choose a
        // model member and throws.
        assertThrows<NoSuchElementException> { HttpRuleMapper.convert(com.google.api.HttpRule.getDefaultInstance()) }
    }

    @Test
    fun `unsigned values past the signed range and unknown enum numbers`() {
        // The name list is empty and only the positive integer value is set, at ULong.MAX_VALUE.
        val option = UninterpretedOption(name = emptyList(), positiveIntValue = ULong.MAX_VALUE)
        val java = DescriptorProtos.UninterpretedOption.parseFrom(UninterpretedOptionMapper.serialize(option))
        // The Java message reads the same 64 bits as signed, giving -1.
        assertEquals(-1L, java.positiveIntValue)
        assertEquals(ULong.MAX_VALUE, UninterpretedOptionMapper.deserialize(UninterpretedOptionMapper.serialize(option)).positiveIntValue)
        // 99 is not a number of any Type entry, and forNumber throws NoSuchElementException
        // instead of returning null.
        assertThrows<NoSuchElementException> { FieldDescriptorProto.Type.forNumber(99) }
    }

    @Test
    fun `a real descriptor keeps its unset fields unset through the model`() {
        // The descriptor of the file that declares the Java HttpRule, turned into its protobuf
        // message form, serves as real input with a mix of set and unset fields.
        val proto = com.google.api.HttpRule.getDescriptor().file.toProto()
        val model = FileDescriptorProtoMapper.convert(proto)
        val back = FileDescriptorProtoMapper.convert(model)
        // Converting to the model and back must give a message equal to the input, so presence of
        // every optional field must survive the trip.
        assertEquals(proto, back)
        // Building a file descriptor from the converted message, with the descriptor.proto file as
        // its dependency, must succeed, so the round trip yields a usable descriptor.
        Descriptors.FileDescriptor.buildFrom(back, arrayOf(com.google.protobuf.DescriptorProtos.getDescriptor()))
        // An unset optional index is kept as null in the model rather than 0. Otherwise converting
        // back would mark the field as set and the equality above would fail.
        assertEquals(null, model.messageType[0].field[0].oneofIndex)
    }
}
