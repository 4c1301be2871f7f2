/*
 * Converts between the Kotlin TxBody and the protobuf Java TxOuterClass.TxBody in both directions,
 * using AnyMapper for each packed message and extension option. The descriptor and parser come
 * from the Java message class.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object TxBodyMapper : ProtobufTypeMapper<TxBody, TxOuterClass.TxBody> {

    override val descriptor: Descriptors.Descriptor = TxOuterClass.TxBody.getDescriptor()
    override val parser: Parser<TxOuterClass.TxBody> = TxOuterClass.TxBody.parser()

    /**
     * Each list keeps its order through map, and timeoutHeight goes through asKotlinType to fit
     * the ULong field.
     */
    override fun convert(obj: TxOuterClass.TxBody): TxBody {
        return TxBody(
            messages = obj.messagesList.map { AnyMapper.convert(it) },
            memo = obj.memo,
            timeoutHeight = obj.timeoutHeight.asKotlinType,
            extensionOptions = obj.extensionOptionsList.map { AnyMapper.convert(it) },
            nonCriticalExtensionOptions = obj.nonCriticalExtensionOptionsList.map { AnyMapper.convert(it) },
        )
    }

    /**
     * Repeated fields are filled with addAll, so an empty Kotlin list leaves the matching protobuf
     * list empty.
     */
    override fun convert(obj: TxBody): TxOuterClass.TxBody {
        return TxOuterClass.TxBody.newBuilder()
            .addAllMessages(obj.messages.map { AnyMapper.convert(it) })
            .setMemo(obj.memo)
            .setTimeoutHeight(obj.timeoutHeight.asJavaType)
            .addAllExtensionOptions(obj.extensionOptions.map { AnyMapper.convert(it) })
            .addAllNonCriticalExtensionOptions(obj.nonCriticalExtensionOptions.map { AnyMapper.convert(it) })
            .build()
    }
}
