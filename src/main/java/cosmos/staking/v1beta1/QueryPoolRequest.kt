/*
 * Gives the field-less pool query request a kotlinx serializer that routes by format. Protobuf
 * mapper encoders and decoders exchange bytes through QueryPoolRequestMapper. Every other format
 * uses the generated serializer retained by @KeepGeneratedSerializer. The descriptor is taken from
 * that generated serializer, so both routes report the same structure.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = QueryPoolRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryPoolRequest")
class QueryPoolRequest {


    internal object KotlinxSerializer : KSerializer<QueryPoolRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryPoolRequest) {
            // Only protobuf mapper encoders take the mapper route; JSON or any other encoder goes
            // to the generated serializer below.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryPoolRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryPoolRequest {
            return if (decoder is ProtobufMapperDecoder) {
                QueryPoolRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
