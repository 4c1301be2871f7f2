/*
 * Holds validator updates, consensus parameter updates and events, with a serializer that switches
 * on the format. Protobuf mapper encoders and decoders exchange the message as bytes through
 * ResponseEndBlockMapper. Any other Encoder or Decoder uses the generated serializer in delegator,
 * which passes the nested ValidatorUpdate, ConsensusParams and Event values to their own
 * serializers.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import pelveza.types.ConsensusParams

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = ResponseEndBlock.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseEndBlock")
data class ResponseEndBlock(
    @ProtobufIndex(1)
    val validatorUpdates: List<ValidatorUpdate>,
    @ProtobufIndex(2)
    val consensusParamUpdates: ConsensusParams,
    @ProtobufIndex(3)
    val events: List<Event>,
) {

    object KotlinxSerializer : KSerializer<ResponseEndBlock> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseEndBlock) {
            // Protobuf mapper encoders get the message bytes from ResponseEndBlockMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseEndBlockMapper.serialize(value))
                // The return stops the generated serializer from writing the same message a second
                // time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseEndBlock {
            if (decoder is ProtobufMapperDecoder) {
                return ResponseEndBlockMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
