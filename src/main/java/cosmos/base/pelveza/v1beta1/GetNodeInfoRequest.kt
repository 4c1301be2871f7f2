/*
 * Declares the node info request, a message with no fields. It gets the same two-way serialization
 * as GetLatestValidatorSetResponse. Protobuf mapper encoders and decoders exchange it as bytes
 * through GetNodeInfoRequestMapper, and every other format uses the plugin-generated serializer. A
 * custom serializer is still needed because the protobuf path must go through the mapper even
 * though there is no data to carry.
 */
package cosmos.base.pelveza.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(GetNodeInfoRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetNodeInfoRequest")
public class GetNodeInfoRequest {
    // Protobuf mapper encoders get the protobuf bytes; other formats go to the delegator
    internal object KotlinxSerializer : KSerializer<GetNodeInfoRequest> {
        private val delegator = generatedSerializer()

        /**
         * Even with no fields, the mapper still writes a byte array, and for an empty protobuf
         * message that array is empty.
         */
        override fun serialize(encoder: Encoder, value: GetNodeInfoRequest) = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(GetNodeInfoRequestMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * The mapper parses the bytes and then returns a new fieldless instance.
         */
        override fun deserialize(decoder: Decoder): GetNodeInfoRequest = when (decoder) {
            is ProtobufMapperDecoder -> GetNodeInfoRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor = delegator.descriptor
    }
}
