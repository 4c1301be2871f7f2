/*
 * The first test round-trips several Cosmos SDK messages through their Kotlin mappers and checks
 * the bytes against the protobuf-java parsers: NFT, ORM list requests, module schemas, app config,
 * autocli descriptors and reflection file descriptors. The bytesOf helper serializes a value and
 * requires that decoding and re-encoding reproduce identical bytes. It then parses the bytes with
 * the matching Java class, so field values can be read back. The second test feeds empty or
 * hand-built byte arrays to check defaults for unset fields and the exceptions for unset oneofs
 * and unknown enum numbers.
 */
package jobs

import com.google.protobuf.ByteString
import com.google.protobuf.Message
import cosmos.app.v1alpha1.Config
import cosmos.app.v1alpha1.ConfigMapper
import cosmos.app.v1alpha1.ConfigOuterClass
import cosmos.app.v1alpha1.GolangBinding
import cosmos.app.v1alpha1.ModuleConfig
import cosmos.autocli.v1.FlagOptions
import cosmos.autocli.v1.Options
import cosmos.autocli.v1.PositionalArgDescriptor
import cosmos.autocli.v1.RpcCommandOptions
import cosmos.autocli.v1.ServiceCommandDescriptor
import cosmos.autocli.v1.ServiceCommandDescriptorMapper
import cosmos.base.query.v1beta1.PageRequest
import cosmos.nft.v1beta1.NFT
import cosmos.nft.v1beta1.NFTMapper
import cosmos.nft.v1beta1.Nft
import cosmos.orm.query.v1alpha1.IndexValue
import cosmos.orm.query.v1alpha1.ListRequest
import cosmos.orm.query.v1alpha1.ListRequestMapper
import cosmos.orm.query.v1alpha1.QueryOuterClass
import cosmos.orm.v1alpha1.ModuleSchemaDescriptor
import cosmos.orm.v1alpha1.ModuleSchemaDescriptorMapper
import cosmos.orm.v1alpha1.Schema
import cosmos.orm.v1alpha1.StorageType
import cosmos.reflection.v1.FileDescriptorsResponse
import cosmos.reflection.v1.FileDescriptorsResponseMapper
import cosmos.reflection.v1.Reflection
import google.protobuf.Duration
import google.protobuf.FileDescriptorProto
import google.protobuf.Timestamp
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import google.protobuf.Any as PbAny

class NftOrmAppTest {

    /**
     * One Any payload serves as both the NFT data and the module config, so both checks look for
     * the same type URL.
     */
    private val any = PbAny("/cosmos.test.Data", byteArrayOf(1, 2, 3))

    // Serializes, checks that deserialize gives back the same bytes, and parses as protobuf-java.
    private fun <K, J : Message> bytesOf(mapper: ProtobufTypeMapper<K, J>, value: K, parse: (ByteArray) -> J): J {
        val bytes = mapper.serialize(value)
        // Comparing re-encoded bytes rather than decoded values sidesteps ByteArray fields, which
        // Kotlin equality compares by identity.
        assertArrayEquals(bytes, mapper.serialize(mapper.deserialize(bytes)))
        return parse(bytes)
    }

    @Test
    fun nftOrmAppAutocliMessages() {
        val nft = bytesOf(NFTMapper, NFT("kitty", "7", "ipfs://x", "h", any), Nft.NFT::parseFrom)
        assertEquals(listOf("kitty", "7", "ipfs://x", "h"), listOf(nft.classId, nft.id, nft.uri, nft.uriHash))
        assertEquals("/cosmos.test.Data", nft.data.typeUrl)
        assertEquals(ByteString.copyFrom(byteArrayOf(1, 2, 3)), nft.data.value)

        // Listed in oneof field order 1 to 8, which the valueCase check below relies on.
        val values = listOf(
            IndexValue.ValueOneOf.Uint(ULong.MAX_VALUE), IndexValue.ValueOneOf.Int(-5),
            IndexValue.ValueOneOf.Str("s"), IndexValue.ValueOneOf.Bytes(byteArrayOf(9)),
            IndexValue.ValueOneOf.Enum("E"), IndexValue.ValueOneOf.Bool(true),
            IndexValue.ValueOneOf.Timestamp(Timestamp(10, 20)), IndexValue.ValueOneOf.Duration(Duration(30, 40)),
        ).map { IndexValue(it) }
        // offset is ULong.MAX_VALUE; uint64 reaches protobuf-java as a signed long, so 64 set bits
        // read back as -1.
        val page = PageRequest(byteArrayOf(4), ULong.MAX_VALUE, 2uL, true, true)
        val prefix = bytesOf(ListRequestMapper, ListRequest("m", "i", page,
            ListRequest.QueryOneOf.Prefix(ListRequest.Prefix(values))), QueryOuterClass.ListRequest::parseFrom)
        assertEquals(QueryOuterClass.ListRequest.QueryCase.PREFIX, prefix.queryCase)
        assertEquals(listOf("m", "i"), listOf(prefix.messageName, prefix.index))
        assertEquals(-1L, prefix.pagination.offset)
        val v = prefix.prefix.valuesList
        assertEquals((1..8).toList(), v.map { it.valueCase.number })
        // Timestamp(10, 20) and Duration(30, 40) are checked through nanos 20 and seconds 30, and
        // Uint(ULong.MAX_VALUE) reads as -1.
        assertEquals(listOf(-1L, -5L, "s", ByteString.copyFrom(byteArrayOf(9)), "E", true, 20, 30L),
            listOf(v[0].uint, v[1].int, v[2].str, v[3].bytes, v[4].enum, v[5].bool, v[6].timestamp.nanos, v[7].duration.seconds))
        val range = bytesOf(ListRequestMapper, ListRequest("m", "i", page,
            ListRequest.QueryOneOf.Range(ListRequest.Range(values.take(1), values.drop(2)))), QueryOuterClass.ListRequest::parseFrom)
        assertEquals(QueryOuterClass.ListRequest.QueryCase.RANGE, range.queryCase)
        assertEquals(listOf(1, 6), listOf(range.range.startCount, range.range.endCount))

        val schema = bytesOf(ModuleSchemaDescriptorMapper, ModuleSchemaDescriptor(listOf(ModuleSchemaDescriptor.FileEntry(
            UInt.MAX_VALUE, "a.proto", StorageType.STORAGE_TYPE_COMMITMENT)), byteArrayOf(5)), Schema.ModuleSchemaDescriptor::parseFrom)
        // UInt.MAX_VALUE sent as uint32 surfaces in protobuf-java as an int with every bit set,
        // which is -1.
        assertEquals(-1, schema.getSchemaFile(0).id)
        assertEquals(Schema.StorageType.STORAGE_TYPE_COMMITMENT, schema.getSchemaFile(0).storageType)
        assertEquals(ByteString.copyFrom(byteArrayOf(5)), schema.prefix)

        val binding = GolangBinding("I", "Impl")
        // The same binding appears at module level and at top level, so both repeated binding
        // fields are checked.
        val config = bytesOf(ConfigMapper, Config(listOf(ModuleConfig("bank", any, listOf(binding))), listOf(binding)),
            ConfigOuterClass.Config::parseFrom)
        assertEquals("bank", config.getModules(0).name)
        assertEquals("/cosmos.test.Data", config.getModules(0).config.typeUrl)
        assertEquals("Impl", config.getModules(0).getGolangBindings(0).implementation)
        assertEquals("I", config.getGolangBindings(0).interfaceType)

        // Every one of the twelve arguments is non-empty or true, so a field the mapper dropped
        // would show up as a default in the checks below.
        val rpc = RpcCommandOptions("Send", "send", "l", "s", "e", listOf("a"), listOf("sf"), "dep", "v1",
            mapOf("to" to FlagOptions("to", "t", "u", "d", "fd", "sd", true)), listOf(PositionalArgDescriptor("amount", true)), true)
        // An empty sub-descriptor nested in a map checks that empty lists and maps survive the
        // round trip.
        val sub = ServiceCommandDescriptor("sub.Svc", listOf(), mapOf())
        val svcValue = ServiceCommandDescriptor("bank.Msg", listOf(rpc), mapOf("sub" to sub))
        val svc = bytesOf(ServiceCommandDescriptorMapper, svcValue, Options.ServiceCommandDescriptor::parseFrom)
        // Decoding protobuf-java's own re-encoding must give back a value equal to the original.
        assertEquals(svcValue, ServiceCommandDescriptorMapper.deserialize(svc.toByteArray()))
        assertEquals("sub.Svc", svc.subCommandsMap.getValue("sub").service)
        val o = svc.getRpcCommandOptions(0)
        assertEquals(listOf("Send", "send", "l", "s", "e", "a", "sf", "dep", "v1", "amount"),
            listOf(o.rpcMethod, o.use, o.long, o.short, o.example, o.getAlias(0), o.getSuggestFor(0), o.deprecated, o.version,
                o.getPositionalArgs(0).protoField))
        val flag = o.flagOptionsMap.getValue("to")
        assertEquals(listOf("to", "t", "u", "d", "fd", "sd"),
            listOf(flag.name, flag.shorthand, flag.usage, flag.defaultValue, flag.deprecated, flag.shorthandDeprecated))
        assertEquals(listOf(true, true, true), listOf(flag.hidden, o.getPositionalArgs(0).varargs, o.skip))

        // Apart from name, package and dependency, the arguments are lists that the checks below
        // do not read.
        val file = FileDescriptorProto("a.proto", "p", listOf("b.proto"), listOf(0), listOf(), listOf(), listOf(), listOf(), listOf())
        // Unset optional parts of a file descriptor come back as defaults, so only the fields set are compared.
        val files = FileDescriptorsResponseMapper.serialize(FileDescriptorsResponse(listOf(file)))
        val f = Reflection.FileDescriptorsResponse.parseFrom(files).getFiles(0)
        assertEquals(listOf("a.proto", "p", "b.proto"), listOf(f.name, f.`package`, f.getDependency(0)))
        // single() also asserts that exactly one file decodes back.
        val back = FileDescriptorsResponseMapper.deserialize(files).files.single()
        assertEquals(listOf("a.proto", "p", "b.proto"), listOf(back.name, back.`package`) + back.dependency)
    }

    @Test
    fun unsetFieldsAndUnknownEnum() {
        // An unset message field reads as its default; an unset oneof or an unknown enum number fails.
        val nft = NFTMapper.deserialize(ByteArray(0))
        assertEquals("", nft.data.typeUrl)
        assertEquals(0, nft.data.value.size)
        // The query oneof is absent from empty input, which decoding reports as
        // NoSuchElementException.
        assertThrows<NoSuchElementException> { ListRequestMapper.deserialize(ByteArray(0)) }
        // Bytes 10, 0 are field 1 with length zero, so Prefix gets one value entry whose oneof is
        // unset.
        assertThrows<NoSuchElementException> { ListRequestMapper.PrefixMapper.deserialize(byteArrayOf(10, 0)) }
        // Field 1 holds a two-byte schema file entry whose field 3 varint is 99, which the test
        // expects to match no StorageType number.
        val entry = byteArrayOf(10, 2, 24, 99)
        assertThrows<IllegalArgumentException> { ModuleSchemaDescriptorMapper.deserialize(entry) }
    }
}
