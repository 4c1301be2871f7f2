/*
 * Declares the fee pool as a Kotlin data class holding the community pool's decimal coins. Its
 * custom serializer sends protobuf mapper encoders and decoders through FeePoolMapper, which works
 * on whole byte arrays. Every other format goes to the plugin-generated serializer, which
 * KeepGeneratedSerializer keeps available.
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
@Serializable(with = FeePool.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.FeePool")
data class FeePool(
  @ProtobufIndex(1) val communityPool: List<DecCoin>
) {

  // Uses the protobuf mapper for protobuf encoders/decoders, the delegate otherwise.
  object KotlinxSerializer : KSerializer<FeePool> {

    /**
     * generatedSerializer() exists only because of KeepGeneratedSerializer, and delegating to it
     * keeps this serializer from calling itself.
     */
    private val delegator: KSerializer<FeePool> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: FeePool) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(FeePoolMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): FeePool {
      if (decoder is ProtobufMapperDecoder) {
        // The whole message arrives as one byte array, which FeePoolMapper parses into the
        // protobuf type before converting it.
        return FeePoolMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
