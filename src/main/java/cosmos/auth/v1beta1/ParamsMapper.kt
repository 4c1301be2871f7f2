/*
 * Maps the auth module parameters between the Kotlin Params class and the protobuf Auth.Params
 * message in both directions, and exposes the descriptor and parser that the ProtobufTypeMapper
 * base needs.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ParamsMapper : ProtobufTypeMapper<Params, Auth.Params> {
    override val descriptor: Descriptors.Descriptor = Auth.Params.getDescriptor()
    override val parser: Parser<Auth.Params> = Auth.Params.parser()

    /**
     * Arguments are positional, so their order must match the Params constructor.
     */
    override fun convert(obj: Auth.Params): Params = Params(
        obj.maxMemoCharacters.asKotlinType,
        obj.txSigLimit.asKotlinType,
        obj.txSizeCostPerByte.asKotlinType,
        obj.sigVerifyCostEd25519.asKotlinType,
        obj.sigVerifyCostSecp256K1.asKotlinType,
    )

    /**
     * Each field is copied onto a fresh builder, so a field added to Params but not set here is
     * left at its protobuf default.
     */
    override fun convert(obj: Params): Auth.Params = Auth.Params.newBuilder()
        .apply {
            maxMemoCharacters = obj.maxMemoCharacters.asJavaType
            txSigLimit = obj.txSigLimit.asJavaType
            txSizeCostPerByte = obj.txSizeCostPerByte.asJavaType
            sigVerifyCostEd25519 = obj.sigVerifyCostEd25519.asJavaType
            sigVerifyCostSecp256K1 = obj.sigVerifyCostSecp256K1.asJavaType
        }
        .build()
}
