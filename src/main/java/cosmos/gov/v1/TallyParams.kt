package cosmos.gov.v1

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

/**
 * TallyParams defines the params for tallying votes on governance proposals.
 */
@KeepGeneratedSerializer
@Serializable(with = TallyParams.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.TallyParams")
data class TallyParams(
  /**
   * Minimum percentage of total stake needed to vote for a result to be
   * considered valid.
   */
  @ProtobufIndex(index = 1)
  val quorum: String,
  /**
   * Minimum proportion of Yes votes for proposal to pass.
   */
  @ProtobufIndex(index = 2)
  val threshold: String,
  /**
   * Minimum value of Veto votes to Total votes ratio for proposal to be
   * vetoed.
   */
  @ProtobufIndex(index = 3)
  val vetoThreshold: String
) {

  /**
   * The ratios pass through as strings. Nothing in this serializer parses or range-checks them.
   */
  object KotlinxSerializer : KSerializer<TallyParams> {
    private val delegator = generatedSerializer()
    override val descriptor: SerialDescriptor = delegator.descriptor
    override fun serialize(encoder: Encoder, value: TallyParams) {
      // A protobuf mapper encoder gets the whole TallyParams as one value from TallyParamsMapper.
      // Other encoders use the delegator field by field.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(TallyParamsMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): TallyParams {
      // A protobuf mapper decoder supplies the encoded message as one byte array, which the mapper
      // parses.
      if (decoder is ProtobufMapperDecoder) {
        return TallyParamsMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
