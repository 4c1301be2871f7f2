/*
 * Holds an operator address and two DecCoin lists as protobuf fields 1 to 3, and serializes by
 * checking the encoder or decoder type on each call. Protobuf mapper formats receive the whole
 * message through QueryValidatorDistributionInfoResponseMapper. Any other format gets the
 * plugin-generated serializer, which writes the address and each list element in turn.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.DecCoin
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
@Serializable(with = QueryValidatorDistributionInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorDistributionInfoResponse")
data class QueryValidatorDistributionInfoResponse(
    @ProtobufIndex(1) val operatorAddress: String,
    @ProtobufIndex(2) val selfBondRewards: List<DecCoin>,
    @ProtobufIndex(3) val commission: List<DecCoin>,
) {

    object KotlinxSerializer : KSerializer<QueryValidatorDistributionInfoResponse> {

        /**
         * Handles the address and both DecCoin lists on every non-mapper route; this object itself
         * only picks which route runs.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorDistributionInfoResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorDistributionInfoResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryValidatorDistributionInfoResponse {
            // The mapper branch comes first, so mapper decoders parse the byte array in one step
            // instead of reading fields one by one.
            if (decoder is ProtobufMapperDecoder) {
                return QueryValidatorDistributionInfoResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
