/*
 * Declares the height-only query request and chooses how kotlinx serialization handles it by
 * format. With a ProtobufMapperEncoder or ProtobufMapperDecoder, the value travels as protobuf
 * bytes made or read by GetBlockByHeightRequestMapper. Any other encoder or decoder uses the
 * plugin-generated serializer that @KeepGeneratedSerializer keeps, which also supplies the
 * descriptor.
 */
package cosmos.base.pelveza.v1beta1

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
@Serializable(with = GetBlockByHeightRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetBlockByHeightRequest")
data class GetBlockByHeightRequest(
    @field:ProtobufIndex(1)
    val height: Long
) {

    object KotlinxSerializer : KSerializer<GetBlockByHeightRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun deserialize(decoder: Decoder): GetBlockByHeightRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array and is handed to the mapper to
                // rebuild this class.
                return GetBlockByHeightRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: GetBlockByHeightRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetBlockByHeightRequestMapper.serialize(value))
                // Returning here stops the generated serializer from writing the value a second
                // time.
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
