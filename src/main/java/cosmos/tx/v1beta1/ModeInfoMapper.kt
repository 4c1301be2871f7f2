/*
 * Converts cosmos transaction signing mode info between Kotlin model classes and generated
 * protobuf messages, in both directions. The oneof sum holds either a single sign mode or a
 * multisig group. A multisig group carries a compact bit array and a list of nested mode infos,
 * which recurse back through the top-level mapper, so nested groups of any depth convert. Sign
 * modes pass between the two enum types by their numeric value.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.crypto.multisig.v1beta1.CompactBitArrayMapper
import cosmos.tx.signing.v1beta1.SignMode
import cosmos.tx.signing.v1beta1.Signing

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModeInfoMapper : ProtobufTypeMapper<ModeInfo, TxOuterClass.ModeInfo> {

    override val descriptor = TxOuterClass.ModeInfo.getDescriptor()
    override val parser = TxOuterClass.ModeInfo.parser()

    override fun convert(obj: ModeInfo): TxOuterClass.ModeInfo {
        return TxOuterClass.ModeInfo.newBuilder().apply {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (val sum = obj.sum) {
                is ModeInfo.SumOneOf.Single -> setSingle(SingleMapper.convert(sum.value))
                is ModeInfo.SumOneOf.Multi -> setMulti(MultiMapper.convert(sum.value))
            }
        }.build()
    }

    /**
     * The protobuf sumCase number picks the branch: 1 reads the single field and 2 reads the multi
     * field, and only the chosen lambda runs. A message with neither field set has case number 0,
     * so getValue throws NoSuchElementException.
     */
    override fun convert(obj: TxOuterClass.ModeInfo): ModeInfo {
        return ModeInfo(
            mapOf<Int, () -> ModeInfo.SumOneOf>(
                1 to { ModeInfo.SumOneOf.Single(SingleMapper.convert(obj.single)) },
                2 to { ModeInfo.SumOneOf.Multi(MultiMapper.convert(obj.multi)) }
            ).getValue(obj.sumCase.number).invoke()
        )
    }

    object SingleMapper : ProtobufTypeMapper<ModeInfo.Single, TxOuterClass.ModeInfo.Single> {

        override val descriptor = TxOuterClass.ModeInfo.Single.getDescriptor()
        override val parser = TxOuterClass.ModeInfo.Single.parser()

        override fun convert(obj: ModeInfo.Single): TxOuterClass.ModeInfo.Single {
            return TxOuterClass.ModeInfo.Single.newBuilder().apply {
                // The mode is matched by number, so both enum types must use the same values.
                setMode(Signing.SignMode.forNumber(obj.mode.number))
            }.build()
        }

        override fun convert(obj: TxOuterClass.ModeInfo.Single): ModeInfo.Single {
            return ModeInfo.Single(SignMode.forNumber(obj.mode.number))
        }

    }

    object MultiMapper : ProtobufTypeMapper<ModeInfo.Multi, TxOuterClass.ModeInfo.Multi> {

        override val descriptor = TxOuterClass.ModeInfo.Multi.getDescriptor()
        override val parser = TxOuterClass.ModeInfo.Multi.parser()

        override fun convert(obj: ModeInfo.Multi): TxOuterClass.ModeInfo.Multi {
            return TxOuterClass.ModeInfo.Multi.newBuilder().apply {
                bitarray = CompactBitArrayMapper.convert(obj.bitarray)
                // Each nested entry goes back through ModeInfoMapper.convert, and the list keeps
                // its order.
                addAllModeInfos(obj.modeInfos.map { ModeInfoMapper.convert(it) })
            }.build()
        }

        override fun convert(obj: TxOuterClass.ModeInfo.Multi): ModeInfo.Multi {
            return ModeInfo.Multi(
                CompactBitArrayMapper.convert(obj.bitarray),
                obj.modeInfosList.map { ModeInfoMapper.convert(it) }
            )
        }

    }
}
