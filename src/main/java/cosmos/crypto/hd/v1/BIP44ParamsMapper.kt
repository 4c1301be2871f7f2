/*
 * Converts BIP44Params between the Kotlin class with UInt fields and Hd.BIP44Params. Protobuf Java
 * represents uint32 fields as Int, so each numeric field passes through asKotlinType or
 * asJavaType, while change is a Boolean on both sides and is copied directly.
 */
package cosmos.crypto.hd.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object BIP44ParamsMapper : ProtobufTypeMapper<BIP44Params, Hd.BIP44Params> {

    override val descriptor: Descriptors.Descriptor = Hd.BIP44Params.getDescriptor()
    override val parser: Parser<Hd.BIP44Params> = Hd.BIP44Params.parser()

    /**
     * purpose, coinType, account and addressIndex are read as Int from the Java message and turned
     * into UInt by asKotlinType.
     */
    override fun convert(obj: Hd.BIP44Params): BIP44Params {
        return BIP44Params(
            purpose = obj.purpose.asKotlinType,
            coinType = obj.coinType.asKotlinType,
            account = obj.account.asKotlinType,
            change = obj.change,
            addressIndex = obj.addressIndex.asKotlinType,
        )
    }

    override fun convert(obj: BIP44Params): Hd.BIP44Params {
        return Hd.BIP44Params.newBuilder()
            .apply {
                // Inside apply these assignments call the builder's setters; asJavaType gives back
                // the Int form each setter takes.
                purpose = obj.purpose.asJavaType
                coinType = obj.coinType.asJavaType
                account = obj.account.asJavaType
                change = obj.change
                addressIndex = obj.addressIndex.asJavaType
            }
            .build()
    }
}
