/*
 * Maps Attribute to and from the generated protobuf Abci.Attribute by copying key and value
 * unchanged. The descriptor and parser describe and read the protobuf form for the
 * ProtobufTypeMapper base.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AttributeMapper : ProtobufTypeMapper<Attribute, Abci.Attribute> {

    override val descriptor: Descriptors.Descriptor = Abci.Attribute.getDescriptor()
    override val parser: Parser<Abci.Attribute> = Abci.Attribute.parser()

    override fun convert(obj: Abci.Attribute): Attribute {
        return Attribute(
            key = obj.key,
            value = obj.value
        )
    }

    override fun convert(obj: Attribute): Abci.Attribute {
        // Both fields are plain strings copied directly, so converting one way and back yields an
        // equal Attribute.
        return Abci.Attribute.newBuilder().apply {
            key = obj.key
            value = obj.value
        }.build()
    }

}
