/*
 * GetRequest carries a message name, an index name and a list of IndexValue entries. Its
 * serializer sends protobuf mapper encoders and decoders through GetRequestMapper and sends every
 * other format to the plugin-generated serializer.
 */
package cosmos.orm.query.v1alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetRequest.KotlinxSerializer::class)
@SerialName("cosmos.orm.query.v1alpha1.GetRequest")
data class GetRequest(
        @ProtobufIndex(1)
        val messageName: String,
        @ProtobufIndex(2)
        val index: String,
        @ProtobufIndex(3)
        val values: List<IndexValue>,
) {

    object KotlinxSerializer : KSerializer<GetRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetRequest) {
            // The encoder type is checked first, so only protobuf mapper encoders get the mapper's
            // output.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(GetRequestMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetRequest {
            if (decoder is ProtobufMapperDecoder) {
                return GetRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
