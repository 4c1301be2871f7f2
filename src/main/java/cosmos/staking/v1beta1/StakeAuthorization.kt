/*
 * Holds a staking authorization and chooses how it is serialized. Each KotlinxSerializer checks
 * the runtime type of the encoder or decoder. The protobuf mapper encoder and decoder hand the
 * whole value to StakeAuthorizationMapper; every other format falls back to the plugin-generated
 * serializer. The validators one-of wraps a Validators list as field 2 (allow) or 3 (deny), beside
 * fields 1 and 4.
 */
package cosmos.staking.v1beta1

import cosmos.base.v1beta1.Coin
import kotlin.jvm.JvmInline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * StakeAuthorization defines authorization for delegate/undelegate/redelegate.
 */
@KeepGeneratedSerializer
@Serializable(with = StakeAuthorization.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.StakeAuthorization")
public data class StakeAuthorization(
  @ProtobufIndex(1)
  public val maxTokens: Coin,
  @ProtobufIndex(4)
  public val authorizationType: AuthorizationType,
  public val validators: ValidatorsOneOf,
) {
  /**
   * A non-null value must be one of the two wrappers below, so an allow list and a deny list
   * cannot both be set.
   */
  @Serializable
  public sealed interface ValidatorsOneOf {
    @Serializable
    @JvmInline
    public value class AllowList(
      @ProtobufIndex(2)
      public val `value`: StakeAuthorization.Validators,
    ) : ValidatorsOneOf

    @Serializable
    @JvmInline
    public value class DenyList(
      @ProtobufIndex(3)
      public val `value`: StakeAuthorization.Validators,
    ) : ValidatorsOneOf
  }

  /**
   * Validators defines list of validator addresses.
   */
  @KeepGeneratedSerializer
  @Serializable(with = Validators.KotlinxSerializer::class)
  @SerialName("cosmos.staking.v1beta1.StakeAuthorization.Validators")
  public data class Validators(
    @ProtobufIndex(1)
    public val address: List<String>,
  ) {
    public object KotlinxSerializer : KSerializer<Validators> {
      /**
       * The generated serializer, kept by KeepGeneratedSerializer, serves every format other than
       * the protobuf mapper.
       */
      private val delegator: KSerializer<Validators> = generatedSerializer()

      /**
       * Reusing the generated descriptor keeps both paths describing the same structure.
       */
      override val descriptor: SerialDescriptor = delegator.descriptor

      override fun serialize(encoder: Encoder, `value`: Validators) {
        if (encoder is ProtobufMapperEncoder) {
          encoder.encodeValue(StakeAuthorizationMapper.ValidatorsMapper.serialize(value))
        } else {
          delegator.serialize(encoder, value)
        }
      }

      public override fun deserialize(decoder: Decoder): Validators =
        if (decoder is ProtobufMapperDecoder) {
          // The nested message arrives as one byte array, which the mapper turns back into the
          // address list.
          StakeAuthorizationMapper.ValidatorsMapper.deserialize(decoder.decodeByteArray())
        } else {
          delegator.deserialize(decoder)
        }
    }
  }

  public object KotlinxSerializer : KSerializer<StakeAuthorization> {
    private val delegator: KSerializer<StakeAuthorization> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: StakeAuthorization) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper converts the whole authorization, including whichever validators variant is
        // set, in one call rather than field by field.
        encoder.encodeValue(StakeAuthorizationMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): StakeAuthorization =
      if (decoder is ProtobufMapperDecoder) {
        StakeAuthorizationMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
  }
}
