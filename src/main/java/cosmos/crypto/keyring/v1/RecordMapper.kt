/*
 * Converts keyring records between the Kotlin `Record` model and the generated protobuf
 * `RecordOuterClass.Record` message, in both directions. The outer mapper copies the name and the
 * public key, then hands the single oneof item to one of four nested mappers, one per branch. Each
 * mapper also exposes the generated parser and descriptor for its message type. Key payloads go
 * through `AnyMapper`, and derivation paths go through `BIP44ParamsMapper`.
 */
package cosmos.crypto.keyring.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.crypto.hd.v1.BIP44ParamsMapper

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RecordMapper : ProtobufTypeMapper<Record, RecordOuterClass.Record> {

    override val parser: Parser<RecordOuterClass.Record>
        get() = RecordOuterClass.Record.parser()

    override val descriptor: Descriptors.Descriptor
        get() = RecordOuterClass.Record.getDescriptor()

    /**
     * Each branch is wrapped in a lambda, so only the selected branch's getter and converter run.
     * For example, `itemCase.number` 4 invokes just the Ledger lambda. If no item is set, the case
     * number is not a key in the map, and `getValue` throws `NoSuchElementException` instead of
     * producing a record.
     */
    override fun convert(obj: RecordOuterClass.Record): Record {
        return Record(
            name = obj.name,
            pubKey = AnyMapper.convert(obj.pubKey),
            // Picks the oneof branch by its protobuf field number
            item = mapOf(
                3 to { Record.ItemOneOf.Local(LocalMapper.convert(obj.local)) },
                4 to { Record.ItemOneOf.Ledger(LedgerMapper.convert(obj.ledger)) },
                5 to { Record.ItemOneOf.Multi(MultiMapper.convert(obj.multi)) },
                6 to { Record.ItemOneOf.Offline(OfflineMapper.convert(obj.offline)) },
            ).getValue(obj.itemCase.number)(),
        )
    }

    override fun convert(obj: Record): RecordOuterClass.Record {
        return RecordOuterClass.Record.newBuilder()
            .apply {
                name = obj.name
                pubKey = AnyMapper.convert(obj.pubKey)
                // The `when` is over the sealed `ItemOneOf`, so exactly one oneof setter runs on
                // the builder. Which setter runs decides the `itemCase` that the reverse
                // conversion later reads.
                when (val item = obj.item) {
                    is Record.ItemOneOf.Local -> local = LocalMapper.convert(item.value)
                    is Record.ItemOneOf.Ledger -> ledger = LedgerMapper.convert(item.value)
                    is Record.ItemOneOf.Multi -> multi = MultiMapper.convert(item.value)
                    is Record.ItemOneOf.Offline -> offline = OfflineMapper.convert(item.value)
                }
            }
            .build()
    }

    /**
     * Maps the branch that holds the private key itself, wrapped as a protobuf `Any`, in both
     * directions.
     */
    object LocalMapper : ProtobufTypeMapper<Record.Local, RecordOuterClass.Record.Local> {

        override val parser: Parser<RecordOuterClass.Record.Local>
            get() = RecordOuterClass.Record.Local.parser()

        override val descriptor: Descriptors.Descriptor
            get() = RecordOuterClass.Record.Local.getDescriptor()

        override fun convert(obj: RecordOuterClass.Record.Local): Record.Local {
            return Record.Local(
                privKey = AnyMapper.convert(obj.privKey),
            )
        }

        override fun convert(obj: Record.Local): RecordOuterClass.Record.Local {
            return RecordOuterClass.Record.Local.newBuilder()
                .apply {
                    privKey = AnyMapper.convert(obj.privKey)
                }
                .build()
        }

    }

    /**
     * Maps the branch that stores only a BIP44 derivation path, with no key material.
     */
    object LedgerMapper : ProtobufTypeMapper<Record.Ledger, RecordOuterClass.Record.Ledger> {

        override val parser: Parser<RecordOuterClass.Record.Ledger>
            get() = RecordOuterClass.Record.Ledger.parser()

        override val descriptor: Descriptors.Descriptor
            get() = RecordOuterClass.Record.Ledger.getDescriptor()

        override fun convert(obj: RecordOuterClass.Record.Ledger): Record.Ledger {
            return Record.Ledger(
                path = BIP44ParamsMapper.convert(obj.path),
            )
        }

        override fun convert(obj: Record.Ledger): RecordOuterClass.Record.Ledger {
            return RecordOuterClass.Record.Ledger.newBuilder()
                .apply {
                    path = BIP44ParamsMapper.convert(obj.path)
                }
                .build()
        }

    }

    /**
     * The Multi message carries no fields here, so both directions just create an empty instance.
     * A round trip keeps only which branch was chosen.
     */
    object MultiMapper : ProtobufTypeMapper<Record.Multi, RecordOuterClass.Record.Multi> {

        override val parser: Parser<RecordOuterClass.Record.Multi>
            get() = RecordOuterClass.Record.Multi.parser()

        override val descriptor: Descriptors.Descriptor
            get() = RecordOuterClass.Record.Multi.getDescriptor()

        override fun convert(obj: RecordOuterClass.Record.Multi): Record.Multi {
            return Record.Multi()
        }

        override fun convert(obj: Record.Multi): RecordOuterClass.Record.Multi {
            return RecordOuterClass.Record.Multi.newBuilder()
                .build()
        }

    }

    /**
     * Like Multi, Offline has no fields to copy. Only the branch choice survives the conversion.
     */
    object OfflineMapper : ProtobufTypeMapper<Record.Offline, RecordOuterClass.Record.Offline> {

        override val parser: Parser<RecordOuterClass.Record.Offline>
            get() = RecordOuterClass.Record.Offline.parser()

        override val descriptor: Descriptors.Descriptor
            get() = RecordOuterClass.Record.Offline.getDescriptor()

        override fun convert(obj: RecordOuterClass.Record.Offline): Record.Offline {
            return Record.Offline()
        }

        override fun convert(obj: Record.Offline): RecordOuterClass.Record.Offline {
            return RecordOuterClass.Record.Offline.newBuilder()
                .build()
        }

    }

}
