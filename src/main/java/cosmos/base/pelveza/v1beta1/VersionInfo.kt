/*
 * Describes an application build: its name, app name, version, commit, build tags, Go version,
 * dependency modules and SDK version, all strings except the Module list. Mapper encoders and
 * decoders exchange the whole message through VersionInfoMapper. Other formats use the
 * plugin-generated serializer and share its descriptor.
 */
package cosmos.base.pelveza.v1beta1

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
@Serializable(with = VersionInfo.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.VersionInfo")
data class VersionInfo(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val appName: String,
    @ProtobufIndex(3)
    val version: String,
    @ProtobufIndex(4)
    val gitCommit: String,
    @ProtobufIndex(5)
    val buildTags: String,
    @ProtobufIndex(6)
    val goVersion: String,
    @ProtobufIndex(7)
    val buildDeps: List<Module>,
    @ProtobufIndex(8)
    val cosmosSdkVersion: String,
) {

    object KotlinxSerializer : KSerializer<VersionInfo> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VersionInfo) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(VersionInfoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * Off the mapper path the generated serializer reads each buildDeps element with whatever
         * serializer Module declares.
         */
        override fun deserialize(decoder: Decoder): VersionInfo {
            if (decoder is ProtobufMapperDecoder) {
                return VersionInfoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
