/*
 * Models the inflation query request, which carries no fields. Protobuf mapper encoders and
 * decoders go through QueryInflationRequestMapper, and every other format uses the kept
 * plugin-generated serializer.
 */
package cosmos.mint.v1beta1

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
@Serializable(with = QueryInflationRequest.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryInflationRequest")
public class QueryInflationRequest {
    internal object KotlinxSerializer : KSerializer<QueryInflationRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryInflationRequest) {
            // The mapper path is still taken even though there are no fields, so the encoder
            // receives whatever the mapper serializes for an empty message.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryInflationRequestMapper.serialize(value))
            } else {
                return delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryInflationRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The decoded bytes are handed to the mapper, which rebuilds a request from them.
                QueryInflationRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
