/*
 * Converts accounts both ways between the BaseAccount data class and the protobuf-java
 * Auth.BaseAccount message. The address is copied directly, the public key goes through AnyMapper,
 * and the two counters are bridged between Java and Kotlin number types.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object BaseAccountMapper : ProtobufTypeMapper<BaseAccount, Auth.BaseAccount> {

    override val descriptor: Descriptors.Descriptor = Auth.BaseAccount.getDescriptor()

    override val parser: Parser<Auth.BaseAccount> = Auth.BaseAccount.parser()

    override fun convert(obj: Auth.BaseAccount): BaseAccount {
        return BaseAccount(
            address = obj.address,
            pubKey = AnyMapper.convert(obj.pubKey),
            accountNumber = obj.accountNumber.asKotlinType,
            sequence = obj.sequence.asKotlinType,
        )
    }

    override fun convert(obj: BaseAccount): Auth.BaseAccount {
        return Auth.BaseAccount.newBuilder().apply {
            address = obj.address
            pubKey = AnyMapper.convert(obj.pubKey)
            // asJavaType and asKotlinType bridge the builder's Java number type and the ULong
            // fields of BaseAccount.
            accountNumber = obj.accountNumber.asJavaType
            sequence = obj.sequence.asJavaType
        }.build()
    }
}
