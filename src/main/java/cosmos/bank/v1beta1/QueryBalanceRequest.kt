/*
 * Carries the address and denom of a single-balance query and decides how it is encoded. Protobuf
 * mapper encoders and decoders go through QueryBalanceRequestMapper as one whole value. Any other
 * format uses the plugin-generated serializer, which KeepGeneratedSerializer keeps reachable
 * through generatedSerializer().
 */
package cosmos.bank.v1beta1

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
@Serializable(with = QueryBalanceRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryBalanceRequest")
data class QueryBalanceRequest(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val denom: String
) {

    object KotlinxSerializer : KSerializer<QueryBalanceRequest> {
        /**
         * Created once with the object and shared by every call that is not on the protobuf mapper
         * path.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryBalanceRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryBalanceRequestMapper.serialize(value))
            } else {
                // Any encoder that is not a ProtobufMapperEncoder writes the address and denom
                // fields through the delegator instead.
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryBalanceRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The byte array read here must hold a serialized QueryBalanceRequest message for
                // the mapper to parse.
                QueryBalanceRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
