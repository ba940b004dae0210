/*
 * Converts an Epg to and from an Android Parcel, writing its fields in a fixed order and each
 * nested Program through Program$$Parcelable with the same IdentityCollection. That shared
 * collection lets an object already written in this parcel be sent only as its id and read back as
 * the same instance. read must consume values in exactly the order write produced them, and
 * CREATOR starts a fresh collection for each top-level parcel.
 */
package com.norretra.ios.service.repository.model.resp.program;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Epg$$Parcelable implements Parcelable
{
  private Epg epg;

  public Epg$$Parcelable(Epg epg)
  {
    this.epg = epg;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.epg, parcel, flags, new IdentityCollection());
  }

  public static void write(Epg epg, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an object not yet written; any other value means this Epg already went
    // into this parcel, so only its id is written.
    int assignedId = identityMap.getKey(epg);
    if(assignedId != -1)
    {
      parcel.writeInt(assignedId);
    }
    else
    {
      parcel.writeInt(identityMap.put(epg));
      // Nullable fields use a marker int, -1 for null or 1 followed by the value. For example,
      // score null, name "News", active true, id 7 and null programs write the new id, then -1,
      // "News", 1, 1, 1, 7L, -1, and finally 1, 1 for isActive.
      if(epg.getScore() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(((int) epg.getScore().intValue()));
      }
      parcel.writeString(epg.getName());
      if(epg.getActive() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(epg.getActive().booleanValue() ? 1 : 0);
      }
      if(epg.getId() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeLong(epg.getId().longValue());
      }
      if(epg.getPrograms() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        // The program list writes its size in place of the 1 marker, then each Program in
        // iteration order; an empty list writes 0 and no elements.
        parcel.writeInt(epg.getPrograms().size());
        Iterator<Program> iterator = epg.getPrograms().iterator();
        while(iterator.hasNext())
        {
          Program program = iterator.next();
          Program$$Parcelable.write(program, parcel, flags, identityMap);
        }
      }
      // getIsActive returns the same field as getActive, so this flag goes into the parcel a
      // second time.
      if(epg.getIsActive() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(epg.getIsActive().booleanValue() ? 1 : 0);
      }
    }
  }

  public static final Creator<Epg$$Parcelable> CREATOR = new Creator<Epg$$Parcelable>(){


    @Override
    public Epg$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Epg$$Parcelable(Epg$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Epg$$Parcelable[] newArray(int size)
    {
      return new Epg$$Parcelable[size];
    }
  };

  public static Epg read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    if(identityMap.containsKey(id))
    {
      // A reserved id belongs to an Epg that is still being read, so meeting it again means a
      // reference loop that cannot be resolved.
      if(identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (Epg)identityMap.get(id);
      }
    }
    else
    {
      // The new Epg is registered under a reserved key before its fields are read, and under the
      // id read from the parcel once it is complete.
      int reservedId = identityMap.reserve();
      Epg epg = new Epg();
      identityMap.put(reservedId, epg);
      int scoreFlag = parcel.readInt();
      epg.setScore(scoreFlag >= 0 ? parcel.readInt() : null);
      epg.setName(parcel.readString());
      int activeFlag = parcel.readInt();
      // Any non-negative marker counts as present, and the value is true only when the following
      // int is exactly 1.
      epg.setActive(activeFlag >= 0 ? (parcel.readInt() == 1 ? true : false) : null);
      int idFlag = parcel.readInt();
      epg.setId(idFlag >= 0 ? parcel.readLong() : null);
      int programCount = parcel.readInt();
      ArrayList<Program> programs = programCount < 0 ? null : new ArrayList<Program>();
      if(programCount >= 0)
      {
        for(int index = 0; index < programCount; index++)
        {
          programs.add(Program$$Parcelable.read(parcel, identityMap));
        }
      }
      epg.setPrograms(programs);
      int isActiveFlag = parcel.readInt();
      // setIsActive writes the same field as setActive, so this value replaces the one set
      // earlier.
      epg.setIsActive(isActiveFlag >= 0 ? (parcel.readInt() == 1 ? true : false) : null);
      identityMap.put(id, epg);
      return epg;
    }
  }

  public Epg getParcel()
  {
    return this.epg;
  }
}
