/*
 * Holds one deposit (proposal id, depositor, coin amounts) and gives it a serializer that chooses
 * a path by the kind of encoder or decoder it gets. A protobuf mapper encoder or decoder exchanges
 * the whole value as one byte array built or parsed by DepositMapper. Any other format falls back
 * to the plugin-generated serializer, which handles the value field by field.
 */
package cosmos.gov.v1beta1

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
 * Deposit defines an amount deposited by an account address to an active
 * proposal.
 * @param amount Deposit amount.
 */
@KeepGeneratedSerializer
@Serializable(with = Deposit.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.Deposit")
public data class Deposit(

  @ProtobufIndex(1)
  public val proposalId: kotlin.ULong,

  @ProtobufIndex(2)
  public val depositor: kotlin.String,

  @ProtobufIndex(3)
  public val amount: List<cosmos.base.v1beta1.Coin>,

) {

  public object KotlinxSerializer : KSerializer<Deposit> {
    private val delegator: KSerializer<Deposit> = generatedSerializer()

    /**
     * Sharing the generated descriptor means both paths report the same structure to formats.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    // Protobuf encoders get the mapped bytes; any other encoder goes to the delegator
    override fun serialize(encoder: Encoder, value: Deposit) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(DepositMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Deposit {
      if (decoder is ProtobufMapperDecoder) {
        // This mirrors serialize: the full message is read as one byte array and parsed by
        // DepositMapper.
        return DepositMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }

}
