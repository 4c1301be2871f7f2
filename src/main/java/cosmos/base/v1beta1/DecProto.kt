/*
 * Wraps a single dec string and serializes it through DecProtoMapper when the encoder or decoder
 * is a protobuf mapper one, or through the plugin-generated serializer for any other format; both
 * paths describe the type with the generated descriptor.
 */
package cosmos.base.v1beta1

import kotlinx.serialization.KeepGeneratedSerializer

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = DecProto.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("cosmos.base.v1beta1.DecProto")
public data class DecProto(
    @kr.jadekim.protobuf.annotation.ProtobufIndex(1) public val dec: kotlin.String,
) {

    public object KotlinxSerializer : kotlinx.serialization.KSerializer<cosmos.base.v1beta1.DecProto> {
        private val delegator: kotlinx.serialization.KSerializer<cosmos.base.v1beta1.DecProto> =
            generatedSerializer()

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
            delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
                value: cosmos.base.v1beta1.DecProto) {
            // The type check runs on each call, so the same value can be written by protobuf and
            // non-protobuf formats through this one serializer.
            if (encoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                encoder.encodeValue(cosmos.base.v1beta1.DecProtoMapper.serialize(value))
            } else {
                delegator.serialize(encoder, `value`)
            }
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                cosmos.base.v1beta1.DecProto {
            if (decoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                return cosmos.base.v1beta1.DecProtoMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
